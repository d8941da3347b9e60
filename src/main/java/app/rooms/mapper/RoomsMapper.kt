package app.rooms.mapper

/**
 * The rooms service's mapper, as the graph provides it to [app.rooms.wards.WardRepository]; the rooms answers
 * (who-am-I, available wards) are mapped by the repository's [app.rooms.wards.WardsMapper].
 */
class RoomsMapper
