package model

import com.miroro.glass.tempo.shared.common.network.ContainerInterface

/**
 * The container that a Prism container list holds for an entry whose __typename names no known
 * container: it keeps the default type name, "InvalidContainer".
 */
object RewardModel {
    val fallback: ContainerInterface = object : ContainerInterface() {}
}
