/*
 * A Hilt module that binds the AppRepository interface to AppRepositoryImpl, passing in the DAO
 * that DatabaseModule provides.
 */
package com.app.module.data.di

import com.app.module.data.local.DAO
import com.app.module.data.repository.AppRepositoryImpl
import com.app.module.domain.repository.AppRepository
import dagger.Module
import dagger.Provides

@Module
object RepositoryModule {

    @Provides
    fun provideAppRepository(dao: DAO): AppRepository {
        return AppRepositoryImpl(dao)
    }
}
