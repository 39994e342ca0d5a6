// Stands in for Compose text's internal ParagraphIntrinsicInfo (R8 name b1.s_2): a = the paragraph's intrinsics.
package b1

class s_2(@JvmField val a: t_2)
