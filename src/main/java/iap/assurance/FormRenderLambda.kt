package iap.assurance

import app.binding4.ResolvedString
import app.text.BindingContext
import app.content.ContentData as AssuranceModule
import app.binding.scope.BindingScope
import com.miroro.glass.auth.ui.dorreria.screens.base.BaseCohortFormFragment

/**
 * Binds the assurance form: clears the title, wires the submit button, fills the content
 * container and reports the page render.
 */
internal class FormRenderLambda(private val fragment: BaseCohortFormFragment) : (BindingScope, ResolvedString, AssuranceModule, BindingContext) -> Unit {
    override fun invoke(p1: BindingScope, p2: ResolvedString, p3: AssuranceModule, p4: BindingContext) {
        // The module type and zone are always sent empty.
        val defaultCustomParams = listOf(
            "moduleName" to "IapAssuranceForm",
            "moduleType" to p3.refresh().let { null },
            "moduleZone" to p3.refresh().let { null },
            "moduleViewedTimestamp" to System.currentTimeMillis()
        )
        p2.title.text = null
        p2.button.setOnClickListener(RatioToResultList(fragment, defaultCustomParams))
        // The submit button reads the page's call to action.
        p2.button.text = p3.primaryCtaContent?.text
        with(p2.container) {
            removeAllViews()
            addView(fragment.createContentView(fragment.layoutInflater, p2.root))
        }
        fragment.initPage()
        fragment.showLabels(p3)
        fragment.setupTextFields()
        fragment.setCustomParams(fragment.customParams.toTypedArray())
        fragment.onActionEvent(p3)
        fragment.endPhases("renderPage")
    }
}
