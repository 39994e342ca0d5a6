package state

/** The LiveData StickerViewModel's pending pattern and request flag are read and posted through (LambdaDispatcher kind 26). */
typealias LiveValue = androidx.lifecycle.MutableLiveData<Any?>
