/*
 * Decodes and encodes ContainerInterface polymorphically. A private Moshi picks the subtype from
 * the "__typename" label, and both directions delegate to the adapter that Moshi builds.
 */
package com.miroro.glass.tempo.shared.common.network

import androidx.annotation.Keep
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.internal.Util
import model.RewardModel

@Keep
class ContainerInterfaceJsonAdapter : JsonAdapter<ContainerInterface>() {

    //Register the container subtypes by their __typename label
    private val moshi = Moshi.Builder().apply{
      // The label "TempoCommonPrismContainer" selects PrismContainer and "PrismCarouselContainer"
      // selects CarouselContainer; any other label returns RewardModel.fallback. Subtype adapters
      // come from this private Moshi, so adapters registered on another Moshi are not used.
      add(
        PolymorphicJsonAdapterFactory.of(ContainerInterface::class.java, "__typename")
          .withSubtype(PrismContainer::class.java, "TempoCommonPrismContainer")
          .withSubtype(CarouselContainer::class.java, "PrismCarouselContainer")
          .withDefaultValue(RewardModel.fallback)

      )
    }.build()

    @FromJson
    override fun fromJson(reader: JsonReader): ContainerInterface? {
        return moshi
            .adapter<ContainerInterface>(ContainerInterface::class.java, Util.NO_ANNOTATIONS)
            .fromJson(reader)
    }

    override fun toJson(writer: JsonWriter, value: ContainerInterface?) {
        moshi
            .adapter<ContainerInterface>(ContainerInterface::class.java, Util.NO_ANNOTATIONS)
            .toJson(writer, value)
    }
}
