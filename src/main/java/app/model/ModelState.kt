package app.model

/** The remembered state LambdaFactory 6 makes; what it holds is not told (nothing reads a member of it). */
class ModelState
