package update.version;

import ag.s_2;
import ag.w_2;

import android.content.Context;

import app.ui.PreferenceStore;

import com.ralvovel.walltime.entities.VersionEntity;
import com.google.android.gms.internal.ads.q61;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import ng.b0_2;
import retrofit2.Call;
import ng.c0_2;
import ng.e_2;
import ng.t_2;
import ng.x_2;

import sc.h_2;

import va.g_2;
import va.m_2;

/**
 * Loads the version list from the server when the "CheckUpdate" preference is on (default true).
 */
public final class UpdateChecker {

    public boolean enabled = true;

    public static UpdateChecker instance = null;

    public List<VersionEntity> versions;

    public ma.a_2 adRequest;
    public ma.b_2 adLoader;

    public UpdateChecker()
    {
        // With checks off, no request is made and versions stays null.
        if (PreferenceStore.preferences.getBoolean("CheckUpdate", true))
        {
            // The client is built only once and then reused for every later instance.
            if (VersionHolder.retrofit == null) {
                x_2 platform = x_2.c;
                ArrayList converterFactories = new ArrayList<>();
                ArrayList callAdapterFactories = new ArrayList<>();
                s_2.a_2 urlBuilder = new s_2.a_2();
                urlBuilder.b(null, "https://static-host.example/static-app/");
                s_2 baseUrl = urlBuilder.a();
                List<String> pathSegments = baseUrl.f;
                // The base URL has to end in '/', which leaves an empty last path segment; without
                // it relative paths would replace the last segment.
                if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
                    throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
                }
                h_2 gson = new h_2();
                converterFactories.add(new og.a_2(gson));
                w_2 client = new w_2();
                Executor executor = platform.a();
                ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
                ng.h_2 defaultAdapterFactory = new ng.h_2(executor);
                // platform.a adds one more call adapter and one more converter, so the capacity is
                // sized with that extra slot.
                int extraFactories = platform.a ? 1 : 0;
                adapterFactories.addAll(extraFactories != 0
                        ? Arrays.asList(new ng.c_2.a_2[]{e_2.a, defaultAdapterFactory})
                        : Collections.singletonList(defaultAdapterFactory));
                ArrayList allConverterFactories = new ArrayList<>(converterFactories.size() + 1 + extraFactories);
                // This converter goes first so it is asked before the JSON converter added after
                // it.
                allConverterFactories.add(new ng.a_2());
                allConverterFactories.addAll(converterFactories);
                allConverterFactories.addAll(extraFactories != 0 ? Collections.singletonList(t_2.a) : Collections.emptyList());

                VersionHolder.retrofit = new c0_2(client, baseUrl, Collections.unmodifiableList(allConverterFactories),
                        Collections.unmodifiableList(adapterFactories), executor);
            }

            c0_2 retrofit = VersionHolder.retrofit;
            // Proxy.newProxyInstance works only with interfaces.
            if (!VersionService.class.isInterface()) {
                throw new IllegalArgumentException("API declarations must be interfaces.");
            }
            ArrayDeque deque = new ArrayDeque<>(1);
            deque.add(VersionService.class);
            // Walks VersionService and every interface it extends, rejecting any that has type
            // parameters.
            while (!deque.isEmpty()) {
                Class candidate = (Class) deque.removeFirst();
                if (candidate.getTypeParameters().length != 0) {
                    StringBuilder builder = new StringBuilder("Type parameters are unsupported on ");
                    builder.append(candidate.getName());
                    if (candidate != VersionService.class) {
                        builder.append(" which is an interface of ");
                        builder.append(VersionService.class.getName());
                    }
                    throw new IllegalArgumentException(builder.toString());
                }
                Collections.addAll(deque, candidate.getInterfaces());
            }
            if (retrofit.g) {
                x_2 platform = x_2.c;
                for (Method method : VersionService.class.getDeclaredMethods()) {
                    // Default methods (when platform.a) and static methods are skipped because the
                    // proxy does not route them.
                    if ((platform.a && method.isDefault() ? 1 : 0) == 0 && !Modifier.isStatic(method.getModifiers())) {
                        retrofit.b(method);
                    }
                }
            }

            VersionService service = (VersionService) Proxy.newProxyInstance(VersionService.class.getClassLoader(),
                    new Class[]{VersionService.class}, new b0_2(retrofit));

            // Uses "ru" when no language is stored; the build type is always "release".
            b_2<List<VersionEntity>> call = service.getVersions(PreferenceStore.preferences.getString("Language", "ru"), "release");

            // Asynchronous; the result arrives later in VersionCallback.
            call.d(new VersionCallback(this));
        }
    }

    /**
     * Lazy singleton with no locking, so two threads calling at once could each build an instance.
     */
    public static UpdateChecker getInstance()
    {
        if (instance == null){
            instance = new UpdateChecker();
        }

        return instance;
    }

    public final void init(Context context){
        ma.e_2 component;
        // Creates the shared ma.d_2.s once under a lock on its class; later calls reuse it.
        synchronized (ma.d_2.class) {
            if (ma.d_2.s == null) {
                Context applicationContext;
                // Uses the application context when there is one so the shared object does not
                // keep the caller's context.
                ma.h_2 module = new ma.h_2((applicationContext = context.getApplicationContext()) != null
                        ? applicationContext : context);
                ma.d_2.s = new ma.e_2(module);
            }
            component = ma.d_2.s;
        }
        adLoader = (ma.b_2) component.a.zza_2();
        q61 task = adLoader.a();
        z.b_2 listener = new z.b_2(2, this);
        m_2 executor = va.d_2.a;
        ((va.i_2) task.u).a(new g_2(executor, listener));
        task.d();
    }
}
