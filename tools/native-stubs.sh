#!/usr/bin/env bash
# Run by Maven in process-classes (exec-maven-plugin): builds the stand-in for the app's native
# library from the C files in stubs/native into $OUT_DIR/lib$LIB_NAME.so, for the machine's own
# architecture. JniWrapper loads it with System.loadLibrary; pom.xml points java.library.path at
# $OUT_DIR for the tests and exec:exec@run.
# Env (set in pom.xml): LIB_NAME SRC_DIR OUT_DIR JDK_HOME
set -euo pipefail
: "${LIB_NAME:?}" "${SRC_DIR:?}" "${OUT_DIR:?}"
inc="${JDK_HOME:-}/include"
# the JDK's JNI headers; failing that, those of the javac on the PATH
[ -f "$inc/jni.h" ] || inc="$(dirname "$(readlink -f "$(command -v javac)")")/../include"
[ -f "$inc/jni.h" ] || { echo "native-stubs: jni.h not found (JDK_HOME=${JDK_HOME:-})" >&2; exit 1; }
mkdir -p "$OUT_DIR"
gcc -shared -fPIC -O2 -Wall -I"$inc" -I"$inc/linux" -o "$OUT_DIR/lib$LIB_NAME.so" "$SRC_DIR"/*.c -lpthread
