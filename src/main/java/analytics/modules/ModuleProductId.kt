package analytics.modules

/** 내부 식별자. */
data class ModuleProductId(
  val displayOrder: Int,
  val id: String,
)
