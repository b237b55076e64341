/*
 * Makes Glide load GlideUrl images through the OkHttp call factory exposed by SessionFlowProvider.
 */
package glide.module;

import android.content.Context;

import app.module3.ApiRegistry;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.LibraryGlideModule;

import cookies.SessionFlowProvider;

import java.io.InputStream;

import okhttp3.Call;

public final class GlideOkHttpModule extends LibraryGlideModule {
    @Override // LibraryGlideModule
    public final void registerComponents(Context context, Glide glide, Registry registry) {
        // Looked up from ApiRegistry when Glide registers components, so SessionFlowProvider must
        // be registered by then.
        Call.Factory stateFlow = ApiRegistry.getPlatformApi(SessionFlowProvider.class).getStateFlow();
        // replace drops Glide's existing GlideUrl-to-InputStream loaders, so only this OkHttp
        // loader serves those requests.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(stateFlow));
    }
}
