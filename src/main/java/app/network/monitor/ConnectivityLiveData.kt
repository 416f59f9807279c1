/*
 * Publishes the network type and the connected-or-connecting state from connectivity broadcasts as
 * LiveData. The receiver is registered only while the LiveData has active observers, so no values
 * arrive between onInactive and the next onActive.
 */
package app.network.monitor

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import androidx.lifecycle.LiveData
import app.state.ConnectionModel

internal class ConnectivityLiveData(val context: Context) : LiveData<ConnectionModel>() {

    private val connectivityReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Broadcasts without extras are ignored and publish nothing.
            if (intent.extras != null) {
                (intent.extras?.get(ConnectivityManager.EXTRA_NETWORK_INFO) as NetworkInfo).let {
                    this@ConnectivityLiveData.postValue(ConnectionModel(it.type, it.isConnectedOrConnecting))
                }
            }
        }
    }

    override fun onActive() {
        val filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        // onActive and onInactive alternate, so each unregister matches one earlier registration.
        context.registerReceiver(connectivityReceiver, filter)
    }

    override fun onInactive() {
        context.unregisterReceiver(connectivityReceiver)
    }
}
