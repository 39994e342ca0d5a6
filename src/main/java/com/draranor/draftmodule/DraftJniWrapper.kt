/*
 * Declares native methods that save, rename, duplicate, delete and read back drafts by config file
 * title and project title, with metadata and config passed as JSON strings. All the bodies live in
 * a native library that nothing here loads, so it must be loaded before the first call or the JVM
 * throws UnsatisfiedLinkError.
 */
package com.draranor.draftmodule

import java.util.ArrayList

class DraftJniWrapper {
    //save temp file
    external fun saveTempData(configFileTitle: String,projectTitle:String,jsonMetaData:String,jsonConfig:String)

    // save config and metadata
    external fun saveConfigState(configFileTitle: String, projectTitle: String, jsonMetaData: String,jsonConfig:String)

    // fetch get metadata file
    external fun getMetaData(configFileTitle: String): String?

    external fun getOutputFileConfigModel(): String?

    external fun getDataForLazyColumnList(): ArrayList<String>?

    external fun getDataForProjectTitleList(): ArrayList<String>?

    external  fun renameDraft(configFileTitle: String, projectTitle: String)

    /**
     * Unlike renameDraft, which takes only the two titles, this also takes the metadata to store
     * with the copy.
     */
    external  fun duplicateDraft(configFileTitle: String, projectTitle: String, metaData: String)

    external  fun setOutputFileConfigModel(outputConfigJson: String)

    // delete project
    external fun deleteDraft(configFileTitle: String)

    external fun getDate(): String

    external fun getTime(): String

    // remove temp file
    external fun removeTempData()

    external fun fetchCrashData(): String?
    // fetch get config file

    external  fun getConfig(configFileTitle: String): String?
}
