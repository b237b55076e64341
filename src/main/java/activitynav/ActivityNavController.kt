package activitynav

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import navhost.NavHostLookup

/** Extension form of [NavHostLookup.findNavController]: the controller of this activity's navigation host. */
fun FragmentActivity.findActivityNavController(): NavController = NavHostLookup.findNavController(this)
