/*
 * Pairs a one-argument ExtendedItem factory with that argument's class and an optional default
 * value, as a DelegateProvider.
 */
package base

import args.ArgsProvider
import delegate.DelegateProvider
import app.api3.ExtendedItem

data class DelegateProviderWithArgs<out VS : ExtendedItem, Args : Any>(
  override val argsClazz: Class<Args>,
  override val defaultArgs: Args? = null,
  val f: (Args) -> VS
) : DelegateProvider(), ArgsProvider<Args>
