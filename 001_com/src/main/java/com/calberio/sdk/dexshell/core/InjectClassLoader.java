/*
 * Class loader that asks the supplied SDK loader for a class first. It falls back to normal parent
 * delegation only when that loader throws ClassNotFoundException. As a result, SDK classes take
 * precedence over same-named classes visible through the parent.
 */
package com.calberio.sdk.dexshell.core;

import com.calberio.sdk.utils.LogHelper;

/**
 * 代理类加载器
 * 先去加载应用分包里面的sdk类
 * 找不到再去加载系统里面的类
 *
 */
public class InjectClassLoader extends ClassLoader {

    public InjectClassLoader(ClassLoader parent, ClassLoader sdkClassLoader) {
        super(parent);
        externalClassLoader = sdkClassLoader;
    }

    private ClassLoader externalClassLoader;

    /**
     * 我们手动加载 我们要使用的类
     */
    @Override
    public Class<?> loadClass(String name) throws ClassNotFoundException{
        // A null SDK loader skips this step, so the class is resolved only through the parent.
        if(null != externalClassLoader){
            try{
                Class<?> clazz = externalClassLoader.loadClass(name);
                if(clazz != null){
                    return clazz;
                }
            }catch (ClassNotFoundException e){
                // The miss is only logged; the lookup then falls through to the parent.
                LogHelper.i("wj","插件类加载器找不到类->"+name+" 错误信息"+e.getMessage());
            }
        }
        /**
         * 是从全家委托里面去找
         */
        Class<?> clazz = super.loadClass(name);
        if(clazz==null){
            LogHelper.i("wj","系统类加载器也没有加载到类->"+name);
        }
        return clazz;
    }
}
