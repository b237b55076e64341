/*
 * Builds a registry search card: it inflates its layout into itself, checks that each required
 * child is present, and groups the children in a FindRegistryBinding that the handlers use later.
 * Three Select menus are filled: registry type, state and grade. Their items come from string
 * resources and the ConfigSnapshot API, and each menu starts at index 0. Picking a registry type
 * decides which input fields are visible, while the state and grade menus only record the chosen
 * position. A click on the registry link calls onRegistryForGoodClick, which callers may reassign
 * at any time.
 */
package com.miroro.glass.tempo.shared.view.registry.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.module3.ApiRegistry
import binding.FindRegistryBinding
import com.miroro.glass.registry.api.FindRegistryConfig
import com.miroro.glass.registry.api.RegistryType
import com.miroro.glass.tempo.shared.R
import config2.ConfigSnapshot
import inputfield.InputField
import input.validation.InputRulesFactory
import living.design.widget.Button
import living.design.widget.Card
import living.design.widget.textfield.Select
import living.design.widget.textfield.TextField
import app.styledtext.StringsHelper
import views.ViewFinder

class FindRegistryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.lvMaterialCardStyle
) : Card(context, attrs, defStyleAttr) {

    /**
     * Assigned in init before any listener is attached, so the selection handlers and
     * setDetailsVisible can read it safely.
     */
    internal val binding: FindRegistryBinding

    var onFindRegistryClick: (FindRegistryConfig) -> Unit = {}
    /**
     * Exposed as a plain field for Java callers; the default does nothing until a caller replaces
     * it.
     */
    @JvmField
    var onRegistryForGoodClick: () -> Unit = {}
    /**
     * Each rule set below is built on its first access and then reused for the life of this view.
     */
    private val firstNameValidator by lazy {
        InputRulesFactory.rulesFor(InputField.FIRST_NAME)
    }

    private val lastNameValidator by lazy {
        InputRulesFactory.rulesFor(InputField.LAST_NAME)
    }

    private val eventNameValidator by lazy {
        InputRulesFactory.rulesFor(InputField.EVENT_NAME)
    }

    private val teachersNameValidator by lazy {
        InputRulesFactory.rulesFor(InputField.TEACHERS_NAME)
    }

    val stateValidator by lazy {
        InputRulesFactory.rulesFor(InputField.STATE)
    }

    /**
     * The prompt string always sits at index 0, followed by the keys of the params map. For
     * example, keys {A, B} give [prompt, A, B], and a missing API or null params leave only the
     * prompt.
     */
    private val stateList by lazy {
        listOf(StringsHelper.getString(R.string.select_state)) + (ApiRegistry.getApi(
            ConfigSnapshot::class.java
        )?.getParams()?.keys?.toList() ?: listOf())
    }

    val gradeValidator by lazy {
        InputRulesFactory.rulesFor(InputField.GRADE)
    }

    /**
     * When the ConfigSnapshot API is not registered or returns null keys, the grade menu gets an
     * empty item list.
     */
    private val gradeList by lazy {
        ApiRegistry.getApi(ConfigSnapshot::class.java)?.getKeys() ?: listOf()
    }

    /**
     * Evaluated once, so a later change to the lab-ordering flag does not alter the menu of an
     * existing view.
     */
    private val registryTypes by lazy {
        displayRegistryTypes
    }

    private val displayRegistryTypes: List<String>
        get() {
            // TR is dropped only when the API explicitly reports false. If the API is absent, null
            // == false is false, so TR stays in and the list is BR, WR, ER, TR.
            val availableRegistryTypes = listOfNotNull(
                RegistryType.BR,
                RegistryType.WR,
                RegistryType.ER,
                if (ApiRegistry.getApi(ConfigSnapshot::class.java)
                        ?.isLabSalesOrderingEnabled() == false
                ) null else RegistryType.TR
            )
            return availableRegistryTypes.map {
                val stringRes = when (it) {
                    RegistryType.BR -> R.string.baby_registry_hint
                    RegistryType.WR -> R.string.wedding_registry_hint
                    RegistryType.ER -> R.string.event_registry_hint
                    RegistryType.TR -> R.string.teacher_registry_hint
                    else -> null
                }
                // Any type without a mapped hint shows as an empty string rather than being
                // removed, which keeps the list positions unchanged.
                stringRes?.let { res -> StringsHelper.getString(res) } ?: ""
            }
        }

    init {
        // Called without attachToRoot, so the children go straight into this card, and the lookups
        // below therefore search this.
        LayoutInflater.from(context).inflate(R.layout.find_registry_card_view, this)

        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

        // Every child of the layout must be present; the first missing one is reported.
        ViewFinder.findChild<View>(2131362929, this) ?: missingView(2131362929)
        ViewFinder.findChild<Button>(2131362930, this) ?: missingView(2131362930)
        val dropDownMenu = ViewFinder.findChild<Select>(R.id.details_group, this) ?: missingView(R.id.details_group)
        val eventNameField = ViewFinder.findChild<TextField>(R.id.event_details_field, this) ?: missingView(R.id.event_details_field)
        val firstNameField = ViewFinder.findChild<TextField>(R.id.registry_id_field, this) ?: missingView(R.id.registry_id_field)
        val lastNameField = ViewFinder.findChild<TextField>(R.id.details_hint, this) ?: missingView(R.id.details_hint)
        val teachersNameField = ViewFinder.findChild<TextField>(R.id.teachers_name_field, this) ?: missingView(R.id.teachers_name_field)
        ViewFinder.findChild<TextView>(2131362937, this) ?: missingView(2131362937)
        val registryClickView = ViewFinder.findChild<TextView>(R.id.event_date_field, this) ?: missingView(R.id.event_date_field)
        val stateDropDownMenu = ViewFinder.findChild<Select>(R.id.state_drop_down_menu, this) ?: missingView(R.id.state_drop_down_menu)
        ViewFinder.findChild<TextView>(2131362940, this) ?: missingView(2131362940)
        val registryTypeDropDown = ViewFinder.findChild<Select>(R.id.registry_type_drop_down, this) ?: missingView(R.id.registry_type_drop_down)

        // The arguments are passed by position, so their order must match FindRegistryBinding's
        // constructor; the local variable names do not follow the IDs they were found by.
        binding = FindRegistryBinding(
            this,
            dropDownMenu,
            eventNameField,
            firstNameField,
            lastNameField,
            teachersNameField,
            registryClickView,
            stateDropDownMenu,
            registryTypeDropDown
        )
        registryTypeDropDown.setItems(registryTypes)
        registryTypeDropDown.setOnItemSelectedListener { view, position ->
            registryTypeDropDown.selection = position
            // The menu position is used as an ordinal into RegistryType.values(). The order of
            // displayRegistryTypes must therefore follow the enum's declared order, so that
            // position 3 means TR only while TR is the fourth constant.
            when (RegistryType.values()[registryTypeDropDown.selection]) {
                RegistryType.BR -> {
                    binding.eventDateField.visibility = View.VISIBLE
                    binding.eventDetailsField.visibility = View.VISIBLE
                    binding.registryIdField.visibility = View.GONE
                    setDetailsVisible(visible = false)
                }

                RegistryType.WR -> {
                    binding.eventDateField.visibility = View.VISIBLE
                    binding.eventDetailsField.visibility = View.VISIBLE
                    binding.registryIdField.visibility = View.GONE
                    setDetailsVisible(visible = false)
                }

                RegistryType.ER -> {
                    binding.eventDateField.visibility = View.GONE
                    binding.eventDetailsField.visibility = View.GONE
                    binding.registryIdField.visibility = View.VISIBLE
                    setDetailsVisible(visible = false)
                }

                // TR is the only type that shows the details group and hint, through
                // setDetailsVisible(true).
                RegistryType.TR -> {
                    binding.eventDateField.visibility = View.GONE
                    binding.eventDetailsField.visibility = View.GONE
                    binding.registryIdField.visibility = View.GONE
                    setDetailsVisible(visible = true)
                }

                else -> Unit
            }
        }
        // Set after the items and listener, so the menu opens on entry 0, which is BR's hint.
        registryTypeDropDown.selection = DEFAULT_INDEX

        stateDropDownMenu.setItems(stateList)
        stateDropDownMenu.setOnItemSelectedListener { view, position ->
            stateDropDownMenu.selection = position
        }
        // For the state menu, index 0 is the prompt entry, not an actual state.
        stateDropDownMenu.selection = DEFAULT_INDEX

        dropDownMenu.setItems(gradeList)
        dropDownMenu.setOnItemSelectedListener { view, position ->
            dropDownMenu.selection = position
        }
        dropDownMenu.selection = DEFAULT_INDEX

        // The property is read at click time, so assigning onRegistryForGoodClick after
        // construction still takes effect.
        registryClickView.setOnClickListener {
            onRegistryForGoodClick.invoke()
        }
    }

    /**
     * Keeps detailsGroup and detailsHint in step: both are VISIBLE or both are GONE, never
     * INVISIBLE.
     */
    fun setDetailsVisible(visible: Boolean) {
        binding.detailsGroup.visibility = if (visible) View.VISIBLE else View.GONE
        binding.detailsHint.visibility = if (visible) View.VISIBLE else View.GONE
    }

    companion object {
        /**
         * Shared starting position for all three menus.
         */
        const val DEFAULT_INDEX = 0
    }
}
