package glide.module;

import android.content.Context;

import app.module3.ApiRegistry;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

import cookies.SessionFlowProvider;

import imaging.BaseGlideModule;

import network.ClientSource;

/**
 * Registers an OkHttp-backed Glide loader that uses the session client.
 */
public final class GlideOkHttpModule extends BaseGlideModule {
    @Override // imaging.BaseGlideModule
    public final void registerComponents(Context context, Glide glide, Registry registry) {
        // The client source is looked up once at registration, so images load through the
        // session's HTTP client state.
        ClientSource stateFlow = ApiRegistry.getPlatformApi(SessionFlowProvider.class).getStateFlow();
        registry.j(new com.bumptech.glide.integration.okhttp3.a_2.a_3(stateFlow));
    }
}
