package workflow

/**
 * Log tags of the workflow engine: the calling thread's name, then the component's name. For
 * example, tag("WorkflowRunner") on thread main gives "WORKFLOW(main)/WorkflowRunner".
 */
object LogTags {
    @JvmStatic
    fun tag(name: String): String = "WORKFLOW(${Thread.currentThread().name})/$name"

    @JvmStatic
    fun of(name: String): String = tag(name)
}

fun logTag(name: String): String = LogTags.tag(name)

/** The tag of a workflow, from the tag that its logger holds. */
fun LogTag(name: String): String = LogTags.tag(name)
