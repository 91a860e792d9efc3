/*
 * Adapts three untyped constructor values to different roles: a view-model lookup that reuses or
 * creates instances in a ViewModelStore, and two provider methods that resolve injected providers
 * and build objects from their results. Each method casts the same three fields to its own types,
 * so an instance only works through the method that matches what it was constructed with; the
 * other methods' casts would throw ClassCastException.
 */
package app.di

import C2.j_2

import D6.L_2

import H2.f_2

import kotlin.reflect.KClass

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.lifecycle.ViewModelStore

import t3.g_2
import t3.k_2

class DependencyProvider(val param1: Any?, val param2: Any?, val param3: Any?) : D2.b_2<Any>,
    u3.c_2<Any> {

    /**
     * Fixes the roles getViewModel expects: first the store, then the factory, then the creation
     * extras.
     */
    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory, extras: androidx.lifecycle.viewmodel.CreationExtras) : this(
        store as Any?,
        factory as Any?,
        extras as Any?
    )

    fun getViewModel(modelClass: KClass<out ViewModel>, key: String): ViewModel {
        val factory = param2 as ViewModelProvider.Factory
        val store = param1 as ViewModelStore
        val viewModel = store[key]
        // A stored instance of another class, or none at all (null fails isInstance), falls
        // through to creating a new one.
        if (modelClass.isInstance(viewModel)) {
            if (factory is ViewModelProvider.OnRequeryFactory) factory.onRequery(viewModel!!)
            return viewModel as ViewModel
        }
        // the creation extras carry the key the view model is stored under
        val extras = MutableCreationExtras(param3 as androidx.lifecycle.viewmodel.CreationExtras).apply {
            this[ViewModelProvider.NewInstanceFactory.VIEW_MODEL_KEY] = key
        }
        val viewModelCreated = try {
            factory.create(modelClass.java, extras)
        } catch (e: AbstractMethodError) {
            // fall back to the factory's older create methods
            try {
                factory.create(modelClass.java, extras)
            } catch (e: AbstractMethodError) {
                factory.create(modelClass.java)
            }
        }
        // a view model replaced under the same key gets cleared
        store.put(key, viewModelCreated)
        return viewModelCreated
    }

    /**
     * Calls get on each field's provider in order and passes the three results straight to the
     * returned object's constructor.
     */
    override fun get(): Any {
        val context = (param1 as V8.a_2<*>).get() as Context
        val locale = (param2 as V8.a_2<*>).get() as I2.d_2
        val settings = (param3 as A9.a_2<*>).get() as f_2
        return H2.d_2(context, locale, settings)
    }

    override fun zza(): Any {
        val queue = (param1 as u3.c_2<*>).zza()
        val strategy = (param2 as u3.c_2<*>).zza() as t3.e_2
        val holder = (param3 as j_2).b as L_2
        return g_2(queue as k_2, holder.c as Context)
    }
}
