package app.state

/** The remembered holder LambdaFactory 5 makes; what it holds is not told (nothing reads a member of it). */
class StateHolder
