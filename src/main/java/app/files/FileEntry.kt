package app.files

/** The file a browser's path line stands for (ComposeUpdateLambda kind 9); nothing reads a member. */
class FileEntry
