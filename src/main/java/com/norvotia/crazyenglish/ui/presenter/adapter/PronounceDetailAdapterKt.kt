package com.norvotia.crazyenglish.ui.presenter.adapter
