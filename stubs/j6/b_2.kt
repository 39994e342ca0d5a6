// The app's build environment (model.Environment2) under the shrunk name AppUtils reads (j6.b_2.RELEASE).
package j6

typealias b_2 = model.Environment2
