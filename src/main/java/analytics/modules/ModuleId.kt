package analytics.modules

/** 내부 식별자. 여기서 displayOrder 는 불변. */
data class ModuleId(
  val displayOrder: Int,
  val type: String,
)
