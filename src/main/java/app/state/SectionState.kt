package app.state

/** The holders ComposeUpdateLambda kinds 5 and 9 hand on (SectionScreen.content, BrowserScreen.pathContent); nothing reads a member. */
class SectionState

class SectionSettings

class SectionLayout

class PathState
