package app.home.feed

/** The home screen as its steps are run: its view model bound to its layout, then observed. */
interface HomeView {
    fun bindViewModel()
    fun observeViewModel()
}
