/*
 * Dagger module that builds an AppUseCase from whatever AppRepository the dependency graph
 * supplies.
 */
package com.app.module.domain.di

import com.app.module.domain.repository.AppRepository
import com.app.module.domain.usecase.AppUseCase

import dagger.Module
import dagger.Provides

@Module
object UseCaseModule {
    @Provides
    fun provideAppUseCase(appRepository: AppRepository) = AppUseCase(appRepository)
}
