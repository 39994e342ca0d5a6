package data

import kotlinx.serialization.Serializable

/** Body of the content server's login (POST to AssetType.Login.path); it carries no fields. */
@Serializable
class LoginRequest
