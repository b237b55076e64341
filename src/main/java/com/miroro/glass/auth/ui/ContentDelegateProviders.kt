package com.miroro.glass.auth.ui

import androidx.lifecycle.ViewModel
import app.api3.ExtendedItem
import app.content.module.ContentModuleDelegate
import base.DelegateProviderNoArgs
import base.DelegateProviderWithArgs
import base.ResourceAwareDelegateProviderNoArgs
import base.ResourceAwareDelegateProviderWithArgs
import diagnostics2.DiagnosticMetaData
import marker.ViewStateMarker

/*
 * How a tempo page builds the delegate of each content delegate provider: the provider's function
 * makes the delegate, given the provider's arguments (the matched ones, else its default ones) and,
 * for resource-aware providers, the page's view model of the provider's class.
 */

internal fun DelegateProviderNoArgs<*>.createContentDelegate(diagnostics: DiagnosticMetaData): ContentModuleDelegate<*, *> =
    f().asContentDelegate(diagnostics)

internal fun <VS : ExtendedItem, Args : Any> DelegateProviderWithArgs<VS, Args>.createContentDelegate(
    args: Any,
    diagnostics: DiagnosticMetaData,
): ContentModuleDelegate<*, *> = f(argsClazz.cast(args)).asContentDelegate(diagnostics)

/** Without matching arguments the provider's default arguments are used. */
internal fun <VS : ExtendedItem, Args : Any> DelegateProviderWithArgs<VS, Args>.createContentDelegate(
    diagnostics: DiagnosticMetaData,
): ContentModuleDelegate<*, *> = f(defaultArgs.requireDefaultArgs(argsClazz, diagnostics)).asContentDelegate(diagnostics)

internal fun <VS : ViewStateMarker, RP : ViewModel> ResourceAwareDelegateProviderNoArgs<VS, RP>.createContentDelegate(
    viewModels: () -> Lazy<Any?>,
    diagnostics: DiagnosticMetaData,
): ContentModuleDelegate<*, *> = f(getProviderClazz().cast(viewModels().value)).asContentDelegate(diagnostics)

internal fun <VS : ViewStateMarker, Args : Any, RP : ViewModel> ResourceAwareDelegateProviderWithArgs<VS, Args, RP>.createContentDelegate(
    args: Any,
    viewModels: () -> Lazy<Any?>,
    diagnostics: DiagnosticMetaData,
): ContentModuleDelegate<*, *> =
    f(argsClazz.cast(args), getProviderClazz().cast(viewModels().value)).asContentDelegate(diagnostics)

/** Without matching arguments the provider's default arguments are used. */
internal fun <VS : ViewStateMarker, Args : Any, RP : ViewModel> ResourceAwareDelegateProviderWithArgs<VS, Args, RP>.createContentDelegate(
    viewModels: () -> Lazy<Any?>,
    diagnostics: DiagnosticMetaData,
): ContentModuleDelegate<*, *> =
    f(defaultArgs.requireDefaultArgs(argsClazz, diagnostics), getProviderClazz().cast(viewModels().value))
        .asContentDelegate(diagnostics)

private fun <Args : Any> Args?.requireDefaultArgs(argsClazz: Class<Args>, diagnostics: DiagnosticMetaData): Args =
    this ?: throw IllegalStateException("No ${argsClazz.name} arguments for a content delegate provider of ${diagnostics.tags}")

/** What a provider's function built, as the delegate the page registers. */
private fun Any.asContentDelegate(diagnostics: DiagnosticMetaData): ContentModuleDelegate<*, *> =
    this as? ContentModuleDelegate<*, *>
        ?: throw IllegalStateException("${this::class.java.name} from a content delegate provider of ${diagnostics.tags} is no ContentModuleDelegate")
