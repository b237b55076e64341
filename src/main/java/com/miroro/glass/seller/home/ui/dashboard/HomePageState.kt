/*
 * States of the home page graph: loading, failed, or loaded with values to show.
 */
package com.miroro.glass.seller.home.ui.dashboard

import seller.graph.model.HomePageGraphUiValues

sealed class HomePageState {

    data object Loading : HomePageState()
    data object LoadError : HomePageState()
    data class Loaded(val homePageGraphUiValues: HomePageGraphUiValues) : HomePageState()

}
