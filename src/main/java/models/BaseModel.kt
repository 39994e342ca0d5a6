package models

/** Base of the downloadable asset models (StyleTextModel): each names the asset file to fetch. */
abstract class BaseModel {
    abstract fun getAsset(): String
}
