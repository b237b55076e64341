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
    override fun invoke(scope: BindingScope, binding: ResolvedString, module: AssuranceModule, bindingContext: BindingContext) {
        // The module type and zone are always sent empty.
        val defaultCustomParams = listOf(
            "moduleName" to "IapAssuranceForm",
            "moduleType" to module.refresh().let { null },
            "moduleZone" to module.refresh().let { null },
            "moduleViewedTimestamp" to System.currentTimeMillis()
        )
        binding.title.text = null
        binding.button.setOnClickListener(RatioToResultList(fragment, defaultCustomParams))
        // The submit button reads the page's call to action.
        binding.button.text = module.primaryCtaContent?.text
        with(binding.container) {
            removeAllViews()
            addView(fragment.createContentView(fragment.layoutInflater, binding.root))
        }
        fragment.initPage()
        fragment.showLabels(module)
        fragment.setupTextFields()
        fragment.setCustomParams(fragment.customParams.toTypedArray())
        fragment.onActionEvent(module)
        fragment.endPhases("renderPage")
    }
}
