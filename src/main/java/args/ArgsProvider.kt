package args

/**
 * A provider that takes arguments of one class: the fragment looks them up by [argsClazz] among
 * the arguments it was given, and [defaultArgs] stand in when none match.
 */
interface ArgsProvider<Args : Any> {
    val argsClazz: Class<Args>
    val defaultArgs: Args?
}
