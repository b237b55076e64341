package textutil

/** Joins texts in order, as a string template does; e.g. "Ana", " " and "Ruiz" give "Ana Ruiz". */
object ConcatHelper {
    @JvmStatic
    fun concat(first: String?, second: String?, third: String?): String = "$first$second$third"
}
