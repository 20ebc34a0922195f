package repository

import ralnerio.PlayerCategory

/** The player's source of videos is its PlayerCategory (CamsRepository.create(categoryId)). */
typealias CamsRepository = PlayerCategory
