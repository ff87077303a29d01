/*
 * Declares the Dagger component tree for CESApp. SingletonC is the root and holds the app-wide
 * modules for context, database, repository, use cases and media. A child component is reachable
 * only through a builder module that lists it under subcomponents and binds its concrete Builder
 * to the Hilt builder interface that component managers request. The tree nests as SingletonC to
 * ActivityRetainedC and ServiceC, ActivityRetainedC to ActivityC and ViewModelC, ActivityC to
 * FragmentC and ViewC, and FragmentC to ViewWithFragmentC. The injector interfaces each component
 * implements decide which Android classes it can inject.
 */
package com.norvotia.crazyenglish;

import com.app.module.data.di.DatabaseModule;
import com.app.module.data.di.RepositoryModule;
import com.app.module.domain.di.UseCaseModule;
import com.norvotia.crazyenglish.ui.presenter.cate.CateFragment_GeneratedInjector;
import com.norvotia.crazyenglish.ui.presenter.cate.CateViewModel_HiltModules;
import com.norvotia.crazyenglish.ui.presenter.content.ContentFragment_GeneratedInjector;
import com.norvotia.crazyenglish.ui.presenter.content.ContentViewModel_HiltModules;
import com.norvotia.crazyenglish.ui.presenter.items.ItemsFragment_GeneratedInjector;
import com.norvotia.crazyenglish.ui.presenter.items.ItemsViewModel_HiltModules;
import com.norvotia.crazyenglish.ui.presenter.lesson.LessonActivity_GeneratedInjector;
import com.norvotia.crazyenglish.ui.presenter.lesson.LessonViewModel_HiltModules;
import com.norvotia.crazyenglish.ui.presenter.navigation.home.HomeFragment_GeneratedInjector;
import com.norvotia.crazyenglish.ui.presenter.navigation.more.MoreFragment_GeneratedInjector;
import com.norvotia.crazyenglish.ui.presenter.pronounce.PronounceFragment_GeneratedInjector;
import com.norvotia.crazyenglish.ui.presenter.pronounce.PronounceViewModel_HiltModules;
import com.norvotia.crazyenglish.ui.presenter.pronounce.detail.PronounceDetailFragment_GeneratedInjector;
import com.norvotia.crazyenglish.ui.presenter.pronounce.detail.PronounceDetailViewModel_HiltModules;
import com.norvotia.crazyenglish.ui.presenter.quiz.QuizFragment_GeneratedInjector;
import com.norvotia.crazyenglish.ui.presenter.quiz.QuizViewModel_HiltModules;
import com.library.media.di.MediaModule;
import com.library.media.service.MediaDownloadService_GeneratedInjector;
import com.library.media.service.PlaybackService_GeneratedInjector;
import com.library.media.ui.PlayerViewModel_HiltModules;
import com.library.media.ui.max.MaxPlayerFragment_GeneratedInjector;
import com.library.media.ui.mini.MinPlayerFragment_GeneratedInjector;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Non-instantiable holder, with a private constructor, that keeps every component and builder
 * module as a nested type in one namespace.
 */
public final class CESApp_HiltComponents {
  private CESApp_HiltComponents() {
  }

  /**
   * Installed in SingletonC, this makes ActivityRetainedC a child of the root, so it can use every
   * singleton binding.
   */
  @dagger.Module(
      subcomponents = CESApp_HiltComponents.ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Any request for ActivityRetainedComponentBuilder is served by ActivityRetainedC.Builder.
     * Without this binding, nothing could hand out a builder for that subcomponent.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Also installed in SingletonC, so services form their own branch directly under the root, apart
   * from the activity branch.
   */
  @dagger.Module(
      subcomponents = CESApp_HiltComponents.ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Maps the generic ServiceComponentBuilder type to ServiceC's builder.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so each ActivityC can see retained-scope bindings as well as
   * singletons.
   */
  @dagger.Module(
      subcomponents = CESApp_HiltComponents.ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Maps the generic ActivityComponentBuilder type to ActivityC's builder.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Also installed in ActivityRetainedC, which makes ViewModelC a sibling of ActivityC. View
   * models therefore cannot see bindings that exist only in an activity component.
   */
  @dagger.Module(
      subcomponents = CESApp_HiltComponents.ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Maps the generic ViewModelComponentBuilder type to ViewModelC's builder.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityC, so views attached to an activity get a child of that activity's
   * component.
   */
  @dagger.Module(
      subcomponents = CESApp_HiltComponents.ViewC.class
  )
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityC, so each fragment component sits below its host activity's component.
   */
  @dagger.Module(
      subcomponents = CESApp_HiltComponents.FragmentC.class
  )
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in FragmentC, so views inside a fragment can reach fragment, activity and singleton
   * bindings.
   */
  @dagger.Module(
      subcomponents = CESApp_HiltComponents.ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Holds the KeyModule of each view model, while the matching BindsModule entries sit in
   * ViewModelC; both lists cover the same eight view models. The ActivityRetainedScoped annotation
   * gives scoped bindings one instance per ActivityRetainedC, which lasts across an activity's
   * configuration changes.
   */
  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          CateViewModel_HiltModules.KeyModule.class,
          ContentViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          ItemsViewModel_HiltModules.KeyModule.class,
          LessonViewModel_HiltModules.KeyModule.class,
          PlayerViewModel_HiltModules.KeyModule.class,
          PronounceDetailViewModel_HiltModules.KeyModule.class,
          PronounceViewModel_HiltModules.KeyModule.class,
          QuizViewModel_HiltModules.KeyModule.class
      }
  )
  @dagger.hilt.android.scopes.ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Declares no methods of its own; everything it offers comes from
    // ActivityRetainedComponentBuilder.
    @Subcomponent.Builder
    abstract interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Injects the media download and playback services. It has no modules of its own, so what it
   * injects comes from its builder or from SingletonC.
   */
  @Subcomponent
  public abstract static class ServiceC implements MediaDownloadService_GeneratedInjector,
      PlaybackService_GeneratedInjector, ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Injects MainActivity and LessonActivity. It also implements the entry points that Hilt's
   * managers call to get fragment and view builders and the default view model factories.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements MainActivity_GeneratedInjector, LessonActivity_GeneratedInjector,
      ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    // Empty body; all builder methods come from ActivityComponentBuilder.
    @Subcomponent.Builder
    abstract interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Collects each view model's BindsModule and exposes them through
   * HiltViewModelFactory.ViewModelFactoriesEntryPoint. A view model left off this list is not
   * reachable from that factory.
   */
  @Subcomponent(
      modules = {
          CateViewModel_HiltModules.BindsModule.class,
          ContentViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          ItemsViewModel_HiltModules.BindsModule.class,
          LessonViewModel_HiltModules.BindsModule.class,
          PlayerViewModel_HiltModules.BindsModule.class,
          PronounceDetailViewModel_HiltModules.BindsModule.class,
          PronounceViewModel_HiltModules.BindsModule.class,
          QuizViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Has no modules and no injector interfaces, so it injects no view classes and only passes on
   * what its ancestors provide.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Injects ten fragments: eight app screens and the two player fragments from com.library.media.
   * It also installs the builder module for views nested inside a fragment.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements CateFragment_GeneratedInjector,
      ContentFragment_GeneratedInjector, ItemsFragment_GeneratedInjector,
      HomeFragment_GeneratedInjector, MoreFragment_GeneratedInjector,
      PronounceFragment_GeneratedInjector, PronounceDetailFragment_GeneratedInjector,
      QuizFragment_GeneratedInjector, MaxPlayerFragment_GeneratedInjector,
      MinPlayerFragment_GeneratedInjector, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Leaf of the tree: it has no builder module, so no component nests beneath it.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Root of the graph, holding the modules whose bindings every subcomponent can see.
   * DatabaseModule and RepositoryModule here supply the methods that the DAO and AppRepository
   * factories call. SingletonC's Singleton scope and ActivityRetainedC's retained scope are the
   * only scopes declared on the components here.
   */
  @Component(
      modules = {
          ApplicationContextModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          DatabaseModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          MediaModule.class,
          RepositoryModule.class,
          UseCaseModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements CESApp_GeneratedInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
  }
}
