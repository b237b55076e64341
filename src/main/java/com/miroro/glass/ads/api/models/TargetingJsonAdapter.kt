/*
 * Converts between Targeting and a JSON object of string values. fromJson matches each incoming
 * key against the options table and collects values into locals that start as null, then builds
 * the Targeting once the object closes. toJson writes all keys in one fixed order. Both directions
 * share one nullable-string adapter, taken from the Moshi instance when the adapter is built.
 */
package com.miroro.glass.ads.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TargetingJsonAdapter(
        moshi: Moshi
) : JsonAdapter<Targeting>() {
    /**
     * selectName returns the position in this list, so 0 must stay "env", 12 must stay "SKU", and
     * so on, to match the when branches in fromJson. A new key is appended here and gets a branch
     * with the next index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("env",
            "ivt",
            "pType",
            "login",
            "s2s",
            "wmppid",
            "usrTax",
            "cid",
            "categoryId",
            "wmsid",
            "storeId",
            "framework",
            "SKU",
            "prodName",
            "brand",
            "tile",
            "xpa",
            "vtc",
            "vtcBucket",
            "bstc",
            "pUserId",
            "ivtScore",
            "location",
            "search",
            "istest",
            "appid",
            "stest",
            "sessId",
            "dedupeKey")

    /**
     * One String adapter serves all 29 properties. The "env" argument is passed only as the field
     * name for this lookup.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "env")

    override fun toString(): String = "GeneratedJsonAdapter(" + "Targeting" + ")"

    /**
     * Keys may arrive in any order. A key that never appears leaves its property null, and a key
     * that appears twice keeps the later value, because each branch simply reassigns. A JSON null
     * gives null, and a JSON number is read as its text, so {"cid": 42} yields cid = "42".
     */
    override fun fromJson(reader: JsonReader): Targeting {
        reader.beginObject()
        var env: String? = null
        var ivt: String? = null
        var pType: String? = null
        var login: String? = null
        var s2s: String? = null
        var wmppid: String? = null
        var usrTax: String? = null
        var cid: String? = null
        var categoryId: String? = null
        var wmsid: String? = null
        var storeId: String? = null
        var framework: String? = null
        var sku: String? = null
        var prodName: String? = null
        var brand: String? = null
        var tile: String? = null
        var xpa: String? = null
        var vtc: String? = null
        var vtcBucket: String? = null
        var bstc: String? = null
        var pUserId: String? = null
        var ivtScore: String? = null
        var location: String? = null
        var search: String? = null
        var istest: String? = null
        var appid: String? = null
        var stest: String? = null
        var sessId: String? = null
        var dedupeKey: String? = null
        // For {} hasNext is false at once, which yields a Targeting with every property null.
        while (reader.hasNext()) {
            // On a match selectName consumes the key and returns its index; on a miss it returns
            // -1 and leaves the key unread, which is why that branch calls skipName first.
            when (reader.selectName(options)) {
                0 -> env = stringAdapter.fromJson(reader)
                1 -> ivt = stringAdapter.fromJson(reader)
                2 -> pType = stringAdapter.fromJson(reader)
                3 -> login = stringAdapter.fromJson(reader)
                4 -> s2s = stringAdapter.fromJson(reader)
                5 -> wmppid = stringAdapter.fromJson(reader)
                6 -> usrTax = stringAdapter.fromJson(reader)
                7 -> cid = stringAdapter.fromJson(reader)
                8 -> categoryId = stringAdapter.fromJson(reader)
                9 -> wmsid = stringAdapter.fromJson(reader)
                10 -> storeId = stringAdapter.fromJson(reader)
                11 -> framework = stringAdapter.fromJson(reader)
                12 -> sku = stringAdapter.fromJson(reader)
                13 -> prodName = stringAdapter.fromJson(reader)
                14 -> brand = stringAdapter.fromJson(reader)
                15 -> tile = stringAdapter.fromJson(reader)
                16 -> xpa = stringAdapter.fromJson(reader)
                17 -> vtc = stringAdapter.fromJson(reader)
                18 -> vtcBucket = stringAdapter.fromJson(reader)
                19 -> bstc = stringAdapter.fromJson(reader)
                20 -> pUserId = stringAdapter.fromJson(reader)
                21 -> ivtScore = stringAdapter.fromJson(reader)
                22 -> location = stringAdapter.fromJson(reader)
                23 -> search = stringAdapter.fromJson(reader)
                24 -> istest = stringAdapter.fromJson(reader)
                25 -> appid = stringAdapter.fromJson(reader)
                26 -> stest = stringAdapter.fromJson(reader)
                27 -> sessId = stringAdapter.fromJson(reader)
                28 -> dedupeKey = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue also discards nested objects and arrays, so extra keys of any
                    // value type are ignored and do not fail the read.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Targeting(
                env = env,
                ivt = ivt,
                pType = pType,
                login = login,
                s2s = s2s,
                wmppid = wmppid,
                usrTax = usrTax,
                cid = cid,
                categoryId = categoryId,
                wmsid = wmsid,
                storeId = storeId,
                framework = framework,
                sku = sku,
                prodName = prodName,
                brand = brand,
                tile = tile,
                xpa = xpa,
                vtc = vtc,
                vtcBucket = vtcBucket,
                bstc = bstc,
                pUserId = pUserId,
                ivtScore = ivtScore,
                location = location,
                search = search,
                istest = istest,
                appid = appid,
                stest = stest,
                sessId = sessId,
                dedupeKey = dedupeKey
        )
    }

    /**
     * Writes each property under the same key that fromJson accepts, so reading the output back
     * gives an equal Targeting.
     */
    override fun toJson(writer: JsonWriter, value: Targeting?) {
        // A null Targeting is rejected here; to write a JSON null, a caller wraps this adapter
        // with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null properties still pass through writer.name. By default Moshi's JsonWriter then drops
        // that key, and it writes "key": null only when serializeNulls is on.
        writer.beginObject()
        writer.name("env")
        stringAdapter.toJson(writer, value.env)
        writer.name("ivt")
        stringAdapter.toJson(writer, value.ivt)
        writer.name("pType")
        stringAdapter.toJson(writer, value.pType)
        writer.name("login")
        stringAdapter.toJson(writer, value.login)
        writer.name("s2s")
        stringAdapter.toJson(writer, value.s2s)
        writer.name("wmppid")
        stringAdapter.toJson(writer, value.wmppid)
        writer.name("usrTax")
        stringAdapter.toJson(writer, value.usrTax)
        writer.name("cid")
        stringAdapter.toJson(writer, value.cid)
        writer.name("categoryId")
        stringAdapter.toJson(writer, value.categoryId)
        writer.name("wmsid")
        stringAdapter.toJson(writer, value.wmsid)
        writer.name("storeId")
        stringAdapter.toJson(writer, value.storeId)
        writer.name("framework")
        stringAdapter.toJson(writer, value.framework)
        // The sku property goes out under "SKU", the spelling at index 12 of options and in the
        // @Json annotation on Targeting.
        writer.name("SKU")
        stringAdapter.toJson(writer, value.sku)
        writer.name("prodName")
        stringAdapter.toJson(writer, value.prodName)
        writer.name("brand")
        stringAdapter.toJson(writer, value.brand)
        writer.name("tile")
        stringAdapter.toJson(writer, value.tile)
        writer.name("xpa")
        stringAdapter.toJson(writer, value.xpa)
        writer.name("vtc")
        stringAdapter.toJson(writer, value.vtc)
        writer.name("vtcBucket")
        stringAdapter.toJson(writer, value.vtcBucket)
        writer.name("bstc")
        stringAdapter.toJson(writer, value.bstc)
        writer.name("pUserId")
        stringAdapter.toJson(writer, value.pUserId)
        writer.name("ivtScore")
        stringAdapter.toJson(writer, value.ivtScore)
        writer.name("location")
        stringAdapter.toJson(writer, value.location)
        writer.name("search")
        stringAdapter.toJson(writer, value.search)
        writer.name("istest")
        stringAdapter.toJson(writer, value.istest)
        writer.name("appid")
        stringAdapter.toJson(writer, value.appid)
        writer.name("stest")
        stringAdapter.toJson(writer, value.stest)
        writer.name("sessId")
        stringAdapter.toJson(writer, value.sessId)
        writer.name("dedupeKey")
        stringAdapter.toJson(writer, value.dedupeKey)
        writer.endObject()
    }
}
