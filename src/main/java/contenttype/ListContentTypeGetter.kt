package contenttype

import app.media.ListIndexGetter

/** The lazy lists' content type (cross_promo MultiCaseLambda kinds 4, 11, 25): ListIndexGetter, with its arguments the other way round. */
fun ListContentTypeGetter(items: List<*>, kind: Int): ListIndexGetter =
    ListIndexGetter(kind, items as? ArrayList<*> ?: ArrayList(items))
