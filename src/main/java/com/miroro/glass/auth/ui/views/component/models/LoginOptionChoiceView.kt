package com.miroro.glass.auth.ui.views.component.models

/**
 * What the login choice view shows: the ways to verify that the user can choose from, with the
 * view's title and description.
 * @param options - the choices, in the order they are listed
 * @param defaultOption - the choice selected at first when there are several
 * @param title - the view's title; empty hides it
 * @param description - the line under the title; empty hides it
 * @param showOptions - whether the choices are listed as radios
 * @param showSecondaryCta - whether the secondary button and its label are shown
 * @param secondaryCtaLabel - the label next to the secondary button
 * @param secondaryCtaText - the secondary button's text
 * @param passkeyPlacement - where the passkey button is shown, if at all
 */
data class LoginOptionChoiceView(
    @JvmField val options: List<ChoiceOption>,
    val defaultOption: ChoiceOption,
    val title: String?,
    val description: String?,
    val showOptions: Boolean,
    val showSecondaryCta: Boolean,
    val secondaryCtaLabel: String?,
    val secondaryCtaText: String?,
    val passkeyPlacement: PasskeyOptions,
)

/** Whether one of the choices is of [choiceType]. */
fun LoginOptionChoiceView.containsOptionType(choiceType: ChoiceOption.ChoiceType): Boolean =
    ChoiceOptionUtils.containsOptionType(this, choiceType)
