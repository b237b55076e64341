/*
 * Builds the compiled selection tree for getResetOptions. The root field takes the input variable
 * and yields an errors list and a nullable resetOptions object. resetOptions combines login
 * identity fields, two nested phone objects and two non-null availability flags. No fragments are
 * used, so every field is spelled out here. The nested lists are declared before the lists that
 * use them because object properties initialize in textual order.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.selections

import selectionhelpers.FieldWithArguments

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.GetResetOptionsResponse
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.GraphQLBoolean
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.GraphQLString
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.IdentityPhoneNumber
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.IdentityResetOptionsError
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.IdentityResetOptionsErrorCode
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.LoginType
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.MaskedPhoneNumberDetails
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.ResetOptions

// AUTO-GENERATED CODE - DO NOT MODIFY
// Selections for GraphQL operation
object GetResetOptionsSelections {
    /**
     * Error entries select a non-null IdentityResetOptionsErrorCode and a nullable message.
     */
    private val __errors: List<CompiledSelection> = listOf(
            CompiledField.Builder(
            name = "code",
            type = IdentityResetOptionsErrorCode.type.notNull()
            )
            .build(),
            CompiledField.Builder(
            name = "message",
            type = GraphQLString.type
            )
            .build()
    )

    /**
     * Full phone number. Whenever phoneNumber is present, number is non-null, while countryCode
     * and isoCountryCode may each be null on their own.
     */
    private val __phoneNumber: List<CompiledSelection> = listOf(
            CompiledField.Builder(
            name = "number",
            type = GraphQLString.type.notNull()
            )
            .build(),
            CompiledField.Builder(
            name = "countryCode",
            type = GraphQLString.type
            )
            .build(),
            CompiledField.Builder(
            name = "isoCountryCode",
            type = GraphQLString.type
            )
            .build()
    )

    /**
     * Masked form of the phone data: loginPhoneLastFour takes the place of the full number and is
     * non-null. The two country-code fields are nullable, as in __phoneNumber. These objects are
     * different types even though they share those field names, so each one needs its own list.
     */
    private val __maskedPhoneNumberDetails: List<CompiledSelection> = listOf(
            CompiledField.Builder(
            name = "loginPhoneLastFour",
            type = GraphQLString.type.notNull()
            )
            .build(),
            CompiledField.Builder(
            name = "countryCode",
            type = GraphQLString.type
            )
            .build(),
            CompiledField.Builder(
            name = "isoCountryCode",
            type = GraphQLString.type
            )
            .build()
    )

    /**
     * Only loginId, loginIdType, phoneResetAvailable and emailResetAvailable are notNull. emailId,
     * phoneNumber, maskedPhoneNumberDetails, resetPhoneLastFour and loginMaskedEmailId may be
     * absent. Nothing in the selection ties a flag to its data: a response with
     * phoneResetAvailable = true and phoneNumber null still fits these types.
     */
    private val __resetOptions: List<CompiledSelection> = listOf(
            CompiledField.Builder(
            name = "loginId",
            type = GraphQLString.type.notNull()
            )
            .build(),
            CompiledField.Builder(
            name = "loginIdType",
            type = LoginType.type.notNull()
            )
            .build(),
            CompiledField.Builder(
            name = "emailId",
            type = GraphQLString.type
            )
            .build(),
            CompiledField.Builder(
            name = "phoneNumber",
            type = IdentityPhoneNumber.type
            )
            .selections(
            selections = __phoneNumber
            )
            .build(),
            CompiledField.Builder(
            name = "maskedPhoneNumberDetails",
            type = MaskedPhoneNumberDetails.type
            )
            .selections(
            selections = __maskedPhoneNumberDetails
            )
            .build(),
            CompiledField.Builder(
            name = "resetPhoneLastFour",
            type = GraphQLString.type
            )
            .build(),
            CompiledField.Builder(
            name = "loginMaskedEmailId",
            type = GraphQLString.type
            )
            .build(),
            CompiledField.Builder(
            name = "phoneResetAvailable",
            type = GraphQLBoolean.type.notNull()
            )
            .build(),
            CompiledField.Builder(
            name = "emailResetAvailable",
            type = GraphQLBoolean.type.notNull()
            )
            .build()
    )

    /**
     * errors is [IdentityResetOptionsError!]!, never null but possibly empty. resetOptions is
     * nullable, so a response may carry errors with no options object at all.
     */
    private val __getResetOptions: List<CompiledSelection> = listOf(
            CompiledField.Builder(
            name = "errors",
            type = IdentityResetOptionsError.type.notNull().list().notNull()
            )
            .selections(
            selections = __errors
            )
            .build(),
            CompiledField.Builder(
            name = "resetOptions",
            type = ResetOptions.type
            )
            .selections(
            selections = __resetOptions
            )
            .build()
    )

    /**
     * The root getResetOptions field has a nullable GetResetOptionsResponse type and reads its
     * input argument from the variable input. FieldWithArguments.build receives these together
     * with __getResetOptions as the child list.
     */
    val __root: List<CompiledSelection> = FieldWithArguments.build(
            CompiledArgument.Builder("input", CompiledVariable("input")),
            CompiledField.Builder(
            name = "getResetOptions",
            type = GetResetOptionsResponse.type
            ),
            __getResetOptions
    )

}
