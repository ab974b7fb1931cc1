/*
 * A process-wide event bus. post pushes any object into a single serialized PublishSubject, and
 * each subscriber gets a buffered Flowable filtered to one class. doSubscribe does its
 * subscription work on the io scheduler and delivers events on the Android main thread.
 * Disposables can be grouped under the class name of an owner with addSubscription, and
 * unSubscribe disposes the whole group at once. A PublishSubject only emits to observers that are
 * attached at the moment of posting, so events posted with no subscriber are lost.
 */
package com.cydevan.tianshuaicampus.utils;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.HashMap;

/**
 * @describe   一个基于 RxJava 2.0 简单封装的 RxBus，使用 PublishSubject
 * PublishSubject 不会改变事件原本的顺序，默认情况下只做转发操作
 **/
public class RxBus {
    /**
     * Serialized so that onNext calls made from several threads reach observers one at a time, as
     * the Observable contract requires.
     */
    private final Subject<Object> mSubject;
    /**
     * volatile so that the double-checked lock in getInstanceBus never hands out a partly built
     * instance.
     */
    private static volatile RxBus mRxBus;
    /**
     * Keyed by the owner's class name, so two live instances of one class share one group, and
     * unSubscribe on either disposes both.
     */
    private HashMap<String, CompositeDisposable> mSubscriptionMap;

    private RxBus() {
        mSubject = PublishSubject.create().toSerialized();
    }

    /**
     * @describe 获取单例的RxBus对象
     **/
    public static RxBus getInstanceBus() {
        if (null==mRxBus) {
            synchronized (RxBus.class) {
                if (null==mRxBus) {
                    mRxBus = new RxBus();
                }
            }
        }
        return mRxBus;
    }

    public void post(Object event) {
        mSubject.onNext(event);
    }

    public <T> Flowable<T> getObservable(Class<T> cls) {
        // BUFFER holds events that a slow subscriber has not taken yet. ofType drops events that
        // are not instances of cls; instances of subclasses still pass.
        return mSubject.toFlowable(BackpressureStrategy.BUFFER).ofType(cls);
    }

    //订阅,包含错误处理
    public <T> Disposable doSubscribe(Class<T> type, Consumer<T> next, Consumer<Throwable> error) {
        // subscribeOn moves subscription work to the io scheduler, and observeOn makes next and
        // error run on the main thread, where they may touch views.
        return getObservable(type).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(next, error);
    }

    public boolean hasObservers() {
        return mSubject.hasObservers();
    }

    public void addSubscription(Object o, Disposable subscription) {
        if (null==mSubscriptionMap) {
            mSubscriptionMap = new HashMap<>(16);
        }
        // Only the runtime class name is used as the key, never the instance itself.
        String key = o.getClass().getName();
        if (null!=mSubscriptionMap.get(key)) {
            mSubscriptionMap.get(key).add(subscription);
        }
        else {
            CompositeDisposable disposable = new CompositeDisposable();
            disposable.add(subscription);
            mSubscriptionMap.put(key, disposable);
        }
    }

    public void unSubscribe(Object o) {
        if (null==mSubscriptionMap) {
            return;
        }
        String key = o.getClass().getName();
        if (!mSubscriptionMap.containsKey(key)) {
            return;
        }
        CompositeDisposable disposable = mSubscriptionMap.get(key);
        if ((null!=disposable)&&(!disposable.isDisposed())) {
            disposable.dispose();
        }
        // The entry must be removed after dispose, because a disposed CompositeDisposable
        // immediately disposes anything added later; removing it lets addSubscription start a
        // fresh group.
        mSubscriptionMap.remove(key);
    }
}
