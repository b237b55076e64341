package com.miroro.glass.auth.domain.passkey

import org.json.JSONArray
import org.json.JSONObject

/**
 * The WebAuthn creation options of a registration challenge, as the credential manager takes them
 * to create a new passkey for the challenge's user.
 */
val PasskeyInitData.requestJson: String
    get() {
        val json = JSONObject()
            .put("challenge", challenge)
            .put("rp", JSONObject().put("id", rp.id).put("name", rp.name ?: rp.id))
            .put("timeout", timeout)
            .put("attestation", attestation)
        user?.let {
            json.put("user", JSONObject().put("id", it.id).put("name", it.name).put("displayName", it.displayName))
        }
        val params = JSONArray()
        pubKeyCredParams.forEach { param ->
            params.put(JSONObject().put("type", param.type ?: "public-key").put("alg", param.alg))
        }
        json.put("pubKeyCredParams", params)
        val excluded = JSONArray()
        excludeCredentials.forEach { credential ->
            excluded.put(JSONObject().put("id", credential.id).put("type", credential.type ?: "public-key"))
        }
        json.put("excludeCredentials", excluded)
        val selection = JSONObject()
        authenticatorSelection.userVerification?.let { selection.put("userVerification", it) }
        authenticatorSelection.residentKey?.let { selection.put("residentKey", it) }
        authenticatorSelection.authenticatorAttachment?.let { selection.put("authenticatorAttachment", it) }
        json.put("authenticatorSelection", selection)
        return json.toString()
    }
