// Stand in for the loader interfaces app.editor.ui.AnnotationLoader names containers.ConstantLoader
// and containers.MemberAnnotationLoader (kotlin-reflect's AnnotationAndConstantLoader and
// AnnotationLoader again, whose members it implements as Kb.a_2's and Kb.c_2's).
package containers

interface ConstantLoader

interface MemberAnnotationLoader
