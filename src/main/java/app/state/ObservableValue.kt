package app.state

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.Serializable
import serializers.ObservableValueSerializer
import kotlin.reflect.KProperty

/**
 * The project's observable state holder (created by com.bumptech.glide.d_2.b). Its value lives in
 * Compose snapshot state, so composables that read `.value` recompose on change; it is also a
 * StateFlow (collectAsState, collect), fed from the same writes. Callers use `.value`, get/set,
 * update, post and emit, and property delegation (`by`). In a model it is written as its value.
 */
@Serializable(with = ObservableValueSerializer::class)
@OptIn(kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi::class)
class ObservableValue<T>(initial: T) : MutableState<T>, StateFlow<T> {
    private val state = mutableStateOf(initial)
    private val flow = MutableStateFlow(initial)

    override var value: T
        get() = state.value
        set(newValue) {
            state.value = newValue
            flow.value = newValue
            @Suppress("UNCHECKED_CAST")
            d.keys.forEach { (it as (T) -> Unit)(newValue) }
        }

    /** Runs [observer] after each later change of the value (ActionCollector kind 0's StateListener), until DisposeAction kind 0 takes it out of [d]. */
    fun subscribe(observer: (T) -> Unit) {
        synchronized(a) { d = d + (observer to true) }
    }

    override fun component1(): T = value

    override fun component2(): (T) -> Unit = { value = it }

    override val replayCache: List<T>
        get() = listOf(value)

    override suspend fun collect(collector: FlowCollector<T>): Nothing = flow.collect(collector)

    fun get(): T = value

    /** The observers' lock and map, Decompose's MutableValueImpl's under R8's names (a, d), which DisposeAction kind 0 takes an observer from. */
    @JvmField
    val a: Any = Any()

    @JvmField
    var d: Map<Function1<*, *>, Boolean> = emptyMap()

    /** The value, under R8's name for the getter (WatermarkPanel's HSL panel). */
    fun a(): T = value

    /** The value, under the name compiled callers read it by. */
    fun current(): T = value

    /** value, as the feature-view event (BackgroundPanel.onFeatureViewOpened) reads the feature's name key. */
    val key: T get() = value

    /** value as a call, as the background's pattern result (BackgroundResultHandler) reads the pattern's flags. */
    fun value(): T = value

    /** The value, under the getter's name that compiled callers call (OutputFileActions). */
    @JvmName("valueOf")
    fun getValue(): T = value

    /** Sets the value, under the setter's name that compiled callers call (OutputFileState). */
    @JvmName("assign")
    fun setValue(newValue: T) {
        value = newValue
    }

    fun set(newValue: T) {
        value = newValue
    }

    fun update(newValue: T) {
        value = newValue
    }

    /** Sets the value, under the name PlayerSurface's crop constructor calls (the model's chosen ratio). */
    fun subscribe(newValue: T) {
        value = newValue
    }

    fun post(newValue: T) {
        value = newValue
    }

    /** post under LiveData's name, as EditorActivity's and StickerViewModel's callers (LambdaDispatcher 6, 26) call it. */
    fun postValue(newValue: T) {
        value = newValue
    }

    /** Sets the value, as MutableStateFlow's tryEmit (always taken), as the editor page's list effects (VideoListHandler 3) call it. */
    fun tryEmit(newValue: T): Boolean {
        value = newValue
        return true
    }

    fun emit(newValue: T) {
        value = newValue
    }

    /** Sets the value, under the name compiled callers call (MediaHelper, MediaTaskCallback). */
    fun c(newValue: T) {
        value = newValue
    }

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T = value

    operator fun setValue(thisRef: Any?, property: KProperty<*>, newValue: T) {
        value = newValue
    }

    override fun toString(): String = "ObservableValue(value=$value)"
}
