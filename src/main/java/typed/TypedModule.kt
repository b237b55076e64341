package typed

import marker2.ContentModule

/** A content module that names its module type, as the layout's module list gives it. */
interface TypedModule : ContentModule {
    val type: String?
}
