package picker

/** A source of data that the data-source page shows and reads from (RootComponent.renderDataSource). */
data class SourceModel(val title: String)
