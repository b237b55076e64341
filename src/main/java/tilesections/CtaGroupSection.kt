package tilesections

import android.view.View

/** Group of secondary CTAs (buy now, subscribe, compare) of a product tile; see [TileSection]. */
class CtaGroupSection : TileSection() {
    companion object {
        /**
         * Resets the CTAs of a recycled tile: each is hidden and loses its click listener until a
         * product shows it again.
         */
        @JvmStatic
        fun bindCtas(ctas: List<View?>) {
            ctas.forEach { cta ->
                cta?.setOnClickListener(null)
                cta?.visibility = View.GONE
            }
        }
    }
}
