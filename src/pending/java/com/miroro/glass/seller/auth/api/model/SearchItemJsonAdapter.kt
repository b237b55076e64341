package com.miroro.glass.seller.auth.api.model

import B7.C_2
import B7.G_2
import B7.r_2
import B7.u_2

import D7.c_2

import java.lang.reflect.Constructor

class SearchItemJsonAdapter(moshi: G_2) :
    r_2<SearchItem>() {

    private val options: u_2.a_2 =
        u_2.a_2.a(
            "name",
            "displayName",
            "id",
            "accountStatus"
        )

    private val stringAdapter: r_2<String> = moshi.c(
        String::class.java,
        emptySet(),
        "name"
    )

    override fun fromJson(reader: u_2): SearchItem {
        reader.b()

        // A cleared bit marks a defaulted property that was present in the JSON.
        var mask0: Int = 0.inv()
        var name: String? = null
        var displayName: String? = null
        var id: String? = null
        var accountStatus: String? = null

        while (reader.hasNext()) {
            // Indexes follow the order of the names in options; -1 is a name not listed there.
            when (reader.v(options)) {
                -1 -> {
                    reader.x()
                    reader.skipValue()
                }
                // name clears no mask bit, so its presence never decides which constructor runs.
                0 -> name = stringAdapter.fromJson(
                    reader
                )
                1 -> {
                    displayName = stringAdapter.fromJson(
                        reader
                    )
                    // Clearing bit 1 (value 2) records that displayName came from the JSON rather
                    // than its default.
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    id = stringAdapter.fromJson(
                        reader
                    )
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    accountStatus = stringAdapter.fromJson(
                        reader
                    )
                    mask0 = mask0 and 8.inv()
                }
            }
        }
        reader.m()
        // All bits start set; fields 1 to 3 clear bits 1, 2 and 3, so 0xfffffff1 means
        // displayName, id and accountStatus were all present and the primary constructor can be
        // used.
        if (mask0 == 0xfffffff1.toInt()) {
            return SearchItem(
                name = name,
                displayName = displayName,
                id = id,
                accountStatus = accountStatus
            )
        } else {
            // The synthetic defaults constructor fills in the properties that were absent.
            val localConstructor: Constructor<SearchItem> = constructorRef ?: SearchItem::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                c_2.c
            ).also { constructorRef = it }
            // The mask tells the defaults constructor which arguments to ignore; the trailing null
            // fills its marker parameter.
            return localConstructor.newInstance(
                name,
                displayName,
                id,
                accountStatus,
                mask0,
                null
            )
        }
    }

    /**
     * Volatile so a constructor cached by one thread is seen by others.
     */
    @Volatile
    private var constructorRef: Constructor<SearchItem>? = null

    /**
     * Every property is written, including nulls as the string adapter emits them.
     */
    override fun toJson(writer: C_2, value_: SearchItem?) {
        if (value_ == null) {
            throw java.lang.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.b()
        writer.o("name")
        stringAdapter.toJson(writer, value_.name)
        writer.o("displayName")
        stringAdapter.toJson(writer, value_.displayName)
        writer.o("id")
        stringAdapter.toJson(writer, value_.id)
        writer.o("accountStatus")
        stringAdapter.toJson(writer, value_.accountStatus)
        writer.n()
    }

    override fun toString(): String = buildString(32) { append("GeneratedJsonAdapter(SearchItem)") }
}
