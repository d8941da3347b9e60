package app.ui

/**
 * A one-off event a [NavigationViewModel] sends to its screen: navigate with directions ([NavigateToAction]) or
 * ask for the class groups ([RequestGroupsAction]).
 */
sealed class ClassesContinuation
