package behavior

/** An action the behavior screen hands to its view model (view a note, reply to a note). */
interface BaseAction
