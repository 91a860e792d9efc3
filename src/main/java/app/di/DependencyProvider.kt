package app.di

import C2.j_2

import D6.L_2

import H2.f_2

import a1.D_2

import android.content.Context

import androidx.lifecycle.S_2
import androidx.lifecycle.V_2
import androidx.lifecycle.X_2
import androidx.lifecycle.Y_2

import t3.g_2
import t3.k_2

/**
 * The three params hold different types depending on which method is called. getViewModel expects
 * store, factory and extras, while get() and zza() expect providers. A mismatch fails with a
 * ClassCastException.
 */
class DependencyProvider(val param1: Any?, val param2: Any?, val param3: Any?) : D2.b_2,
    u3.c_2 {

    constructor(store: Y_2, factory: V_2, extras: t0.a_2) : this(
        store as Any?,
        factory as Any?,
        extras as Any?
    )

    fun getViewModel(modelClass: kotlin.jvm.internal.e_2, key: String): S_2 {
        val factory = param2 as V_2
        val store = param1 as Y_2
        val viewModelStore = store.a
        val viewModel = viewModelStore[key] as S_2?
        if (modelClass.c(viewModel)) {
            if (factory is X_2) factory.d(viewModel!!)
            return viewModel as S_2
        }
        // the creation extras carry the key the view model is stored under
        val extras = t0.b_2(param3 as t0.a_2).apply {
            this.a[u0.c_2.a] = key
        }
        // Three factory methods are tried in order, each one only if the previous one throws
        // AbstractMethodError.
        val viewModelCreated = try {
            factory.b(modelClass, extras)
        } catch (e: AbstractMethodError) {
            // fall back to the factory's older create methods
            try {
                factory.c(D_2.x(modelClass), extras)
            } catch (e: AbstractMethodError) {
                factory.a(D_2.x(modelClass))
            }
        }
        // a view model replaced under the same key gets cleared
        (viewModelStore.put(key, viewModelCreated) as S_2?)?.b()
        return viewModelCreated
    }

    override fun get(): Any {
        // Each call reads the providers again, so the result is built fresh every time.
        val context = (param1 as V8.a_2<*>).get() as Context
        val locale = (param2 as V8.a_2<*>).get() as I2.d_2
        val settings = (param3 as A9.a_2<*>).get() as f_2
        return H2.d_2(context, locale, settings)
    }

    override fun zza(): Any {
        val queue = (param1 as u3.c_2).zza()
        val strategy = (param2 as u3.c_2).zza() as t3.e_2
        val holder = (param3 as j_2).b as L_2
        return g_2(queue as k_2, holder.c as Context)
    }
}
