/*
 * Room DAO interface for templates; it declares no operations.
 */
package data.cache

import androidx.room.Dao

@Dao
interface TemplateDao
